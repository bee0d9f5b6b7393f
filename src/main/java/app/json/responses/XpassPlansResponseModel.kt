/*
 * Holds the package list parsed from "packages" and derives views of it. The recurring and
 * non-recurring views are recomputed from packages on every read. The merge methods set state and
 * purchaseId on each purchase's plan, list those first, then add catalogue packages whose id is
 * not yet present, so a purchased plan takes the place of its matching package. Purchase filtering
 * is delegated to XpassPurchasesResponseModel.
 */
package app.json.responses

import app.model.ItemState
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

/**
 * Response model for Packages/Plans API endpoint
 */
data class XpassPlansResponseModel(
    var packages: ArrayList<XpassPlansListModel> = arrayListOf()
) {
    /**
     * Recomputed on every access, and each read returns a new list.
     */
    val nonRecurringPackages: List<XpassPlansListModel>
        get() = packages.filter { it.isRecurring == false }.toList()
    
    val recurringPackages: List<XpassPlansListModel>
        get() = packages.filter { it.isRecurring == true }.toList()
    
    /**
     * Returns the first package flagged default, or null when none is.
     */
    fun findDefaultPackage(): XpassPlansListModel? {
        return packages.firstOrNull { it.isDefault == true }
    }

    // Merge active purchases with recurring packages
    fun mergeWithPurchases(purchases: List<XpassPurchaseModel>): List<XpassPlansListModel> {
        val mergedList = mutableListOf<XpassPlansListModel>()
        
        // Example: purchases with plans 1 and 2 pass the filter and recurring packages are 2, 3
        // (default) and 4; the result is 1 and 2 from purchases, then 4, since 2 is already
        // present and 3 is default.
        val validActivePurchases = XpassPurchasesResponseModel.filterAvailable(purchases)
        val availablePackages = recurringPackages
        
        // Add active purchases as packages
        validActivePurchases.forEach { purchase ->
            val purchaseAsPackage = purchase.plan
            // The listed entry carries the purchase's own status and id.
            purchaseAsPackage.state = purchase.status
            purchaseAsPackage.purchaseId = purchase.id
            mergedList.add(purchaseAsPackage)
        }
        
        // Add non-default packages that don't match active purchases
        availablePackages.forEach { pkg ->
            val alreadyExists = mergedList.any { it.id == pkg.id }
            if (!alreadyExists && !pkg.isDefault) {
                mergedList.add(pkg)
            }
        }
        
        return mergedList
    }
    
    // Merge eligible purchases with default packages
    fun getActivePackagesForPurchases(purchases: List<XpassPurchaseModel>): List<XpassPlansListModel> {
        val mergedList = mutableListOf<XpassPlansListModel>()
        
        // Get eligible purchases and all packages
        val eligiblePurchases = XpassPurchasesResponseModel.filterEligible(purchases)
        val availablePackages = packages
        
        // Add eligible purchases as active packages
        eligiblePurchases.forEach { purchase ->
            val purchaseAsPackage = purchase.plan
            // Unlike mergeWithPurchases, eligible purchases are marked ACTIVE whatever their own
            // status is.
            purchaseAsPackage.state = ItemState.ACTIVE
   
            purchaseAsPackage.purchaseId = purchase.id
            mergedList.add(purchaseAsPackage)
        }
        
        // Add default packages that don't match eligible purchases
        availablePackages.forEach { pkg ->
            val alreadyExists = mergedList.any { it.id == pkg.id }
            // Only default packages are added here, taken from all packages, recurring or not, and
            // skipped when an eligible purchase already has the same id.
            if (!alreadyExists && pkg.isDefault) {
                mergedList.add(pkg)
            }
        }
        
        return mergedList
    }
    
    // Get only unique packages (no duplicates, no default packages)
    fun getUniquePackages(): List<XpassPlansListModel> {
        val uniquePackages = mutableListOf<XpassPlansListModel>()
        val availablePackages = nonRecurringPackages

        availablePackages.forEach { pkg ->
            val alreadyExists = uniquePackages.any { it.id == pkg.id }
            // Keeps the first non-default, non-recurring package for each id; later ones with the
            // same id are dropped.
            if (!alreadyExists && !pkg.isDefault) {
                uniquePackages.add(pkg)
            }
        }

        return uniquePackages
    }

    // Filter packages by recurring/non-recurring type
    fun filterPackages(recurring: Boolean): List<XpassPlansListModel> {
        val uniquePackages = mutableListOf<XpassPlansListModel>()
        val availablePackages = if (recurring) nonRecurringPackages else recurringPackages

        availablePackages.forEach { pkg ->
            val alreadyExists = uniquePackages.any { it.id == pkg.id }
            // Same first-per-id, non-default rule as getUniquePackages, applied to the chosen
            // list.
            if (!alreadyExists && !pkg.isDefault) {
                uniquePackages.add(pkg)
            }
        }

        return uniquePackages
    }

    companion object Parser {
        fun fromJson(json: String): XpassPlansResponseModel {
            val jsonObject = JSONObject(json)
            val responseModel = XpassPlansResponseModel()

            // Parse plans from the response array "packages"
            if (jsonObject.has("packages")) {
                // Each package object is appended in array order; without the key the list stays
                // empty.
                jsonObject.optJSONArray("packages")
                    .asJsonObjectIterator()
                    .forEach {
                        responseModel.packages.add(
                            XpassPlansListModel.fromJson(it)
                        )
                    }
            }

            return responseModel
        }
    }
}
