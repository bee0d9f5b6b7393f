/*
 * Holds an id and a progress count toward a threshold. It is compared by all three fields and sent
 * through a Parcel as three ints, in the order id, progress, threshold.
 */
package com.cyvator.core.home.entities

import android.os.Parcel
import android.os.Parcelable

class Milestone(val id: Int, val progress: Int, val threshold: Int) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Milestone) return false

    if (id != other.id) return false
    if (progress != other.progress) return false
    if (threshold != other.threshold) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + progress
    result = 31 * result + threshold
    return result
  }

  override fun toString(): String = "Milestone(id=$id, progress=$progress, threshold=$threshold)"

  /**
   * Progress 5 with threshold 5 is complete, while 4 of 5 is not. A threshold of zero or less is
   * complete for any non-negative progress.
   */
  val isComplete: Boolean
    get() = progress >= threshold

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeInt(progress)
    out.writeInt(threshold)
  }

  override fun describeContents(): Int = 0

  class MilestoneCreator : Parcelable.Creator<Milestone> {
    override fun createFromParcel(parcel: Parcel): Milestone {
      // Arguments are evaluated left to right, so the three reads come back in the order
      // writeToParcel wrote them.
      return Milestone(parcel.readInt(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<Milestone?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Milestone> = MilestoneCreator()
  }
}
