/*
 * Converts a Bundle into marshalled bytes through a Parcel, and turns such bytes back into a
 * Parcel that is ready to read.
 */
package com.cyvator.core

import android.os.Bundle
import android.os.Parcel

object ParcelUtils{
    /** Runs [block] with this parcel and passes on any failure unchanged. */
    private fun <T> Parcel.use(block: (Parcel) -> T): T {
        try {
            return block(this)
        } catch (e: Throwable) {
            throw e
        }
    }

    fun toBytes(bundle: Bundle): ByteArray {
        val parcel = Parcel.obtain()
        return parcel.use {
            it.writeBundle(bundle)
            // The bytes come from marshall after the bundle has been written.
            it.marshall()
        }
    }

    fun fromBytes(bytes: ByteArray): Parcel {
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position after the data; rewinding to 0 lets reads start at
        // the beginning.
        parcel.setDataPosition(0)
        return parcel
    }
}
