/*
 * Concrete Room database for the heartbeat tables. It supplies the open delegate, an invalidation
 * tracker over the two tables, table clearing, type-converter and auto-migration metadata, and the
 * DAO. Room calls these hooks while building and opening the database. The DAO is created on first
 * request and then reused, so every caller of heartbeatDao shares one HeartbeatLocalStore.
 */
package com.obnomex.feature.heartbeat.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import heartbeat.storage.HeartbeatDao
import heartbeat.storage.HeartbeatLocalStore
import heartbeat.HeartbeatDatabaseCallback

class HeartbeatDatabase_Impl : HeartbeatDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create just one store.
   */
  private val daoLazy: Lazy<HeartbeatDao> = lazy { HeartbeatLocalStore(this@HeartbeatDatabase_Impl) }
  // The open delegate is HeartbeatDatabaseCallback, whose tables and checks match the two entities
  // and the DAO's insert statements.
  protected override fun createOpenDelegate(): RoomOpenDelegate = HeartbeatDatabaseCallback(this)

  /**
   * Exposes the base class's tracker setup as internal, so code in this module can run it on a
   * given connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow-table and view maps are empty, so only the two named tables are watched for
    // changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HeartbeatLocalSession", "HeartbeatLocalView")
  }

  public override fun clearAllTables() {
    super.performClear(true, "HeartbeatLocalSession", "HeartbeatLocalView")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // HeartbeatDao is recorded with an empty list because it needs no type converters.
    _typeConvertersMap.put(HeartbeatDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Version 1 has no earlier schema, so this set and the auto-migration list below both stay
   * empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun heartbeatDao(): HeartbeatDao = daoLazy.value
}
