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

class HeartbeatDatabase_Impl : HeartbeatDatabase() {
  /**
   * The DAO is created on the first `heartbeatDao()` call and then shared by every later caller.
   */
  private val daoLazy: Lazy<HeartbeatDao> = lazy { HeartbeatLocalStore(this@HeartbeatDatabase_Impl) }
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version must match `@Database`. Room compares the two hash strings with the ones stored
    // on disk to detect a changed schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "identity_hash", "legacy_identity_hash") {
      override fun createAllTables(connection: SQLiteConnection) {
        // `index` is quoted because INDEX is an SQL keyword.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatLocalView` (`index` INTEGER NOT NULL, `videoId` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `autoplay` INTEGER, `viewThematic` TEXT, `viewPlaylist` TEXT, `viewToken` TEXT NOT NULL, PRIMARY KEY(`index`))")
        // Each session row refers to a view by `viewToken`. NO ACTION means updates or deletes on
        // a view never cascade to its sessions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HeartbeatLocalSession` (`index` INTEGER NOT NULL, `sessionToken` TEXT NOT NULL, `domainId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `device` TEXT NOT NULL, `profileId` TEXT NOT NULL, `kidProfileId` TEXT, `viewToken` TEXT NOT NULL, `firstView` INTEGER, `secondView` INTEGER, PRIMARY KEY(`index`), FOREIGN KEY(`viewToken`) REFERENCES `HeartbeatLocalView`(`viewToken`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Indexes the child side of the foreign key, so lookups of sessions by `viewToken` avoid a
        // full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HeartbeatLocalSession_viewToken` ON `HeartbeatLocalSession` (`viewToken`)")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `HeartbeatLocalView`")
        connection.execSQL("DROP TABLE IF EXISTS `HeartbeatLocalSession`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Invalidation tracking is set up on every open, so observers of these tables get change
        // notices.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration. There are no FTS tables here, so there are no such triggers
        // to drop.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each expected table with the one on disk. The first mismatch returns the expected
      // and found layouts as text, and later tables are not checked.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, type, not-null, primary-key position and default. For
        // example, `index` is not null with key position 1, `autoplay` is nullable with position
        // 0.
        val _columnsHeartbeatLocalView: MutableMap<String, TableInfo.Column> = mutableMapOf("index" to Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "videoId" to Column("videoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "videoUrl" to Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "autoplay" to Column("autoplay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "viewThematic" to Column("viewThematic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "viewPlaylist" to Column("viewPlaylist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "viewToken" to Column("viewToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHeartbeatLocalView: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesHeartbeatLocalView: MutableSet<Index> = mutableSetOf()
        val _infoHeartbeatLocalView: TableInfo = TableInfo("HeartbeatLocalView", _columnsHeartbeatLocalView, _foreignKeysHeartbeatLocalView, _indicesHeartbeatLocalView)
        val _existingHeartbeatLocalView: TableInfo = read(connection, "HeartbeatLocalView")
        if (!_infoHeartbeatLocalView.equals(_existingHeartbeatLocalView)) {
          return ValidationResult(false, """
              |HeartbeatLocalView(com.obnomex.feature.heartbeat.domain.model.HeartbeatLocalView).
              | Expected:
              |""".trimMargin() + _infoHeartbeatLocalView + """
              |
              | Found:
              |""".trimMargin() + _existingHeartbeatLocalView)
        }
        val _columnsHeartbeatLocalSession: MutableMap<String, TableInfo.Column> = mutableMapOf("index" to Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "sessionToken" to Column("sessionToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "domainId" to Column("domainId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "eventId" to Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "device" to Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "profileId" to Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "kidProfileId" to Column("kidProfileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "viewToken" to Column("viewToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "firstView" to Column("firstView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "secondView" to Column("secondView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHeartbeatLocalSession: MutableSet<ForeignKey> = mutableSetOf()
        // Must mirror the FOREIGN KEY clause in `createAllTables`, including both NO ACTION rules,
        // or validation fails on a freshly created file.
        _foreignKeysHeartbeatLocalSession.add(ForeignKey("HeartbeatLocalView", "NO ACTION", "NO ACTION", listOf("viewToken"), listOf("viewToken")))
        val _indicesHeartbeatLocalSession: MutableSet<Index> = mutableSetOf()
        // Non-unique ascending index; must match the CREATE INDEX statement above, name included.
        _indicesHeartbeatLocalSession.add(Index("index_HeartbeatLocalSession_viewToken", false, listOf("viewToken"), listOf("ASC")))
        val _infoHeartbeatLocalSession: TableInfo = TableInfo("HeartbeatLocalSession", _columnsHeartbeatLocalSession, _foreignKeysHeartbeatLocalSession, _indicesHeartbeatLocalSession)
        val _existingHeartbeatLocalSession: TableInfo = read(connection, "HeartbeatLocalSession")
        if (!_infoHeartbeatLocalSession.equals(_existingHeartbeatLocalSession)) {
          return ValidationResult(false, """
              |HeartbeatLocalSession(com.obnomex.feature.heartbeat.domain.model.HeartbeatLocalSession).
              | Expected:
              |""".trimMargin() + _infoHeartbeatLocalSession + """
              |
              | Found:
              |""".trimMargin() + _existingHeartbeatLocalSession)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both entity tables are watched; there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HeartbeatLocalSession", "HeartbeatLocalView")
  }

  public override fun clearAllTables() {
    // `true` because `HeartbeatLocalSession` has a foreign key, so Room relaxes foreign key checks
    // while it deletes. The child table is listed first.
    super.performClear(true, "HeartbeatLocalSession", "HeartbeatLocalView")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO declares no type converters.
    _typeConvertersMap.put(HeartbeatDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migrations, so moving past version 1 needs a hand-written migration or a
   * destructive fallback.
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
