/*
 * Parcelable alert description holding a title resource, a message, a ResultStatus, two button
 * label resources, optional button callbacks and a back action. Factories in the companion start
 * from the constructor defaults and override state, title and message. Button labels and callbacks
 * change only through setPrimaryButton and setSecondaryButton. Only the five constructor values go
 * through the parcel, so callbacks and alertBackAction are null on a model recreated from it.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.alert.AlertBackAction
import app.model.ResultStatus
import com.myperformanceiq.yogasix.R

/**
 * Both button labels default to the same dismiss string resource.
 */
class XpassAlertModel(
    titleResId: Int = 0,
    message: String = "",
    state: ResultStatus = ResultStatus.SUCCESS,
    primaryButtonTextResId: Int = R.string.xpass_alert_default_dismiss,
    secondaryButtonTextResId: Int = R.string.xpass_alert_default_dismiss
) : Parcelable {

    var titleResId : Int
    var message: String
    var state: ResultStatus
    var primaryButtonTextResId : Int
        private set
    var secondaryButtonTextResId : Int
        private set
    var primaryAction: (()->Unit)? = null
        private set
    var secondaryAction: (()->Unit)? = null
        private set

    var alertBackAction: AlertBackAction? = null

    init {
        this.titleResId = titleResId
        this.message = message
        this.state = state
        this.primaryButtonTextResId = primaryButtonTextResId
        this.secondaryButtonTextResId = secondaryButtonTextResId
    }

    class ParcelCreator : Parcelable.Creator<XpassAlertModel> {
        /**
         * Reads in the order writeToParcel writes, and valueOf throws if the stored state name
         * matches no ResultStatus entry.
         */
        override fun createFromParcel(parcel: Parcel): XpassAlertModel {
            return XpassAlertModel(
                parcel.readInt(),
                parcel.readString()!!,
                ResultStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XpassAlertModel?> {
            return arrayOfNulls(size)
        }
    }

    fun updateAlertBackAction(alertBackAction: AlertBackAction) {
        this.alertBackAction = alertBackAction
    }

    /**
     * The label always changes, but a null action keeps any earlier primary callback instead of
     * clearing it.
     */
    fun setPrimaryButton(textResId: Int, action: (() -> Unit)? = null) {
        primaryButtonTextResId = textResId
        action?.let {
            primaryAction = action
        }
    }

    /**
     * Same rule as setPrimaryButton, so a null action leaves secondaryAction as it was.
     */
    fun setSecondaryButton(textResId: Int, action: (() -> Unit)? = null) {
        secondaryButtonTextResId = textResId
        action?.let {
            secondaryAction = action
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassAlertModel> = ParcelCreator()

        /**
         * Button labels and callbacks stay at their defaults, and only state, title and message
         * are set.
         */
        fun create(state: ResultStatus, titleResId: Int, message: String) : XpassAlertModel {
            return XpassAlertModel().apply {
                this.state = state
                this.titleResId = titleResId
                this.message = message
            }
        }

        fun createError(message: String): XpassAlertModel {
            return XpassAlertModel().apply {
                this.titleResId = R.string.xpass_alert_error_title_default
                this.state = ResultStatus.ERROR
                this.message = message
            }
        }

        fun createSuccess(successMessage: String): XpassAlertModel {
            return XpassAlertModel().apply {
                this.titleResId = R.string.xpass_alert_success_title_default
                this.state = ResultStatus.SUCCESS
                this.message = successMessage
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titleResId)
        out.writeString(message)
        // Stored by enum name so createFromParcel can rebuild it with valueOf.
        out.writeString(state.name)
        out.writeInt(primaryButtonTextResId)
        out.writeInt(secondaryButtonTextResId)
    }
}
