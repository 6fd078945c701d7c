package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.RoomDatabase
import unnamed.FairFaxDao

@Suppress("ClassName", "unused")
internal class FairFaxDao_Impl(private val database: RoomDatabase) : FairFaxDao
