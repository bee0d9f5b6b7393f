/*
 * Builds navigation directions for two payment screens, one for adding a bank and one for adding a
 * payment method, from the same six arguments. Callers use the two companion factories, which hide
 * the private action classes and default every argument except the referring screen to null or
 * false. Each action pairs a fixed destination id with a Bundle that getArguments packs when
 * navigation reads it. The two classes match except for their id and toString label, so a change
 * to keys or fields has to be made in both.
 */
package com.cyvator.purchase

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.billing.detail.entities.BillingDetails
import java.io.Serializable
import androidx.navigation.NavDirections

class PaymentNavigation {
    companion object {
        /**
         * Returns the add-bank direction. Only referringScreen is required, so a caller with no
         * package context still gets a valid direction that carries nulls and a false flag.
         */
        fun displayAddBank(
            referringScreen: String,
            packageDetail: PackageDto? = null,
            packageTitle: String? = null,
            packageSubtitle: String? = null,
            isFirstOption: Boolean = false,
            billingDetails: BillingDetails? = null
        ): NavDirections =
            DisplayAddBankAction(
                referringScreen,
                packageDetail,
                packageTitle,
                packageSubtitle,
                isFirstOption,
                billingDetails
            )

        /**
         * Takes the same arguments as displayAddBank, but the direction targets the add-payment
         * destination instead.
         */
        fun displayAddPayment(
            referringScreen: String,
            packageDetail: PackageDto? = null,
            packageTitle: String? = null,
            packageSubtitle: String? = null,
            isFirstOption: Boolean = false,
            billingDetails: BillingDetails? = null
        ): NavDirections =
            DisplayAddPaymentAction(
                referringScreen,
                packageDetail,
                packageTitle,
                packageSubtitle,
                isFirstOption,
                billingDetails
            )
    }

    /**
     * Holds the arguments unchanged until navigation reads them. Value equality over all six
     * fields makes two directions built from the same inputs compare equal.
     */
    private class DisplayAddBankAction(
        private val referringScreen: String,
        private val packageDetail: PackageDto?,
        private val packageTitle: String?,
        private val packageSubtitle: String?,
        private val isFirstOption: Boolean,
        private val billingDetails: BillingDetails?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_add_bank

        /**
         * Builds a new Bundle on every call, so changing one Bundle does not affect later
         * navigations. The keys must match what the destination reads, and packageDetail is camel
         * case while the other keys are snake case.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("referring_screen", referringScreen)
                // The storage call is chosen by reflection on the declared class, not on the
                // runtime value, so a null packageDetail is still written as null under the key.
                // If PackageDto is neither Parcelable nor Serializable, the key is not written at
                // all.
                if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
                    result.putParcelable("packageDetail", this.packageDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
                    result.putSerializable("packageDetail", this.packageDetail as Serializable?)
                }
                result.putString("package_title", this.packageTitle)
                result.putString("package_subtitle", this.packageSubtitle)
                result.putBoolean("is_first_option", this.isFirstOption)
                // Uses the same selection as for packageDetail, applied to BillingDetails under
                // the billing_details key.
                if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                    result.putParcelable("billing_details", this.billingDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                    result.putSerializable("billing_details", this.billingDetails as Serializable?)
                }
                return result
            }

        /**
         * Checks identity first as a shortcut, then each field in declaration order, and returns
         * false at the first mismatch. Nullable fields use Kotlin's null-safe equality, so two
         * nulls are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DisplayAddBankAction) {
                return false
            }
            if (referringScreen != other.referringScreen) {
                return false
            }
            if (packageDetail != other.packageDetail) {
                return false
            }
            if (packageTitle != other.packageTitle) {
                return false
            }

            if (packageSubtitle != other.packageSubtitle) {
                return false
            }

            if (isFirstOption != other.isFirstOption) {
                return false
            }

            if (billingDetails != other.billingDetails) {
                return false
            }

            return true
        }

        /**
         * Folds the fields in the same order that equals checks them, multiplying by 31 before
         * each addition and using 0 for null and 1 or 0 for the flag. For example, with every
         * optional field null and isFirstOption false, the result is referringScreen.hashCode()
         * times 31 to the fifth power, wrapped on Int overflow.
         */
        override fun hashCode(): Int {
            var result = referringScreen.hashCode()
            result = 31 * result + (packageDetail?.hashCode() ?: 0)
            result = 31 * result + (packageTitle?.hashCode() ?: 0)
            result = 31 * result + (packageSubtitle?.hashCode() ?: 0)
            result = 31 * result + (if (isFirstOption) 1 else 0)
            result = 31 * result + (billingDetails?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field by name for logging. The label is not the class name.
         */
        override fun toString(): String =
            "DisplayAddBank(" +
                "referringScreen=$referringScreen" +
                ", packageDetail=$packageDetail" +
                ", packageTitle=$packageTitle" +
                ", packageSubtitle=$packageSubtitle" +
                ", isFirstOption=$isFirstOption" +
                ", billingDetails=$billingDetails" +
                ')'
    }

    /**
     * Mirrors DisplayAddBankAction except for the destination id and the toString label, so its
     * Bundle keys, equality and hashing follow the same rules.
     */
    private class DisplayAddPaymentAction(
        private val referringScreen: String,
        private val packageDetail: PackageDto?,
        private val packageTitle: String?,
        private val packageSubtitle: String?,
        private val isFirstOption: Boolean,
        private val billingDetails: BillingDetails?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_add_payment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("referring_screen", referringScreen)
                if (Parcelable::class.java.isAssignableFrom(PackageDto::class.java)) {
                    result.putParcelable("packageDetail", this.packageDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackageDto::class.java)) {
                    result.putSerializable("packageDetail", this.packageDetail as Serializable?)
                }
                result.putString("package_title", this.packageTitle)
                result.putString("package_subtitle", this.packageSubtitle)
                result.putBoolean("is_first_option", this.isFirstOption)
                if (Parcelable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                    result.putParcelable("billing_details", this.billingDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BillingDetails::class.java)) {
                    result.putSerializable("billing_details", this.billingDetails as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Because of this type check, an add-bank direction with identical fields never equals
            // this one.
            if (other !is DisplayAddPaymentAction) {
                return false
            }
            if (referringScreen != other.referringScreen) {
                return false
            }
            if (packageDetail != other.packageDetail) {
                return false
            }
            if (packageTitle != other.packageTitle) {
                return false
            }

            if (packageSubtitle != other.packageSubtitle) {
                return false
            }

            if (isFirstOption != other.isFirstOption) {
                return false
            }

            if (billingDetails != other.billingDetails) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = referringScreen.hashCode()
            result = 31 * result + (packageDetail?.hashCode() ?: 0)
            result = 31 * result + (packageTitle?.hashCode() ?: 0)
            result = 31 * result + (packageSubtitle?.hashCode() ?: 0)
            result = 31 * result + (if (isFirstOption) 1 else 0)
            result = 31 * result + (billingDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DisplayAddPayment(" +
                "referringScreen=$referringScreen" +
                ", packageDetail=$packageDetail" +
                ", packageTitle=$packageTitle" +
                ", packageSubtitle=$packageSubtitle" +
                ", isFirstOption=$isFirstOption" +
                ", billingDetails=$billingDetails" +
                ')'
    }
}
