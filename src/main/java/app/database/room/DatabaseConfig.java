/*
 * Holds the settings a Room database is built from, fixed at construction, and decides whether a
 * version change needs a migration. The constructor copies most arguments into final fields. It
 * turns the invalidation intent into a boolean and replaces null converter and auto-migration
 * lists with empty ones.
 */
package app.database.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfig {
   public final boolean allowDowngrade;
   public final boolean allowMainThreadQueries;
   public final List<AutoMigrationSpec> autoMigrationSpecs;
   public final List<RoomDatabase.Callback> callbacks;
   public final Context context;
   public final SupportSQLiteOpenHelper.Factory openHelperFactory;
   public final RoomDatabase.MigrationContainer migrationContainer;
   public final Executor queryExecutor;
   public final Executor transactionExecutor;
   public final boolean requireCopy;
   public final boolean requireMigrationOnDowngrade;
   public final String name;
   public final List<Object> typeConverters;
   public final int version;

   @SuppressLint("LambdaLast")
   public DatabaseConfig(
           Context context,
           String name,
           SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
           RoomDatabase.MigrationContainer migrationContainer,
           List callbacks,
           boolean allowMainThreadQueries,
           int version,
           Executor queryExecutor,
           Executor transactionExecutor,
           Intent multiInstanceInvalidationIntent,
           boolean allowDowngrade,
           boolean requireMigrationOnDowngrade,
           Set set,
           String copyFromAssetPath,
           File copyFromFile,
           Callable copyFromInputStream,
           List typeConverters,
           List autoMigrationSpecs
   ) {
      this.openHelperFactory = sqliteOpenHelperFactory;
      this.context = context;
      this.name = name;
      this.migrationContainer = migrationContainer;
      this.callbacks = callbacks;
      this.allowMainThreadQueries = allowMainThreadQueries;
      this.version = version;
      this.queryExecutor = queryExecutor;
      this.transactionExecutor = transactionExecutor;
      boolean hasInvalidationIntent;
      // requireCopy ends up true exactly when a multi-instance invalidation intent was passed; the
      // intent itself is not kept.
      if (multiInstanceInvalidationIntent != null) {
         hasInvalidationIntent = true;
      } else {
         hasInvalidationIntent = false;
      }

      this.requireCopy = hasInvalidationIntent;
      this.allowDowngrade = allowDowngrade;
      this.requireMigrationOnDowngrade = requireMigrationOnDowngrade;
      // Null lists become empty ones, so readers of typeConverters and autoMigrationSpecs can
      // iterate them without a null check.
      if (typeConverters == null) {
         typeConverters = Collections.emptyList();
      }

      this.typeConverters = typeConverters;
      if (autoMigrationSpecs == null) {
         autoMigrationSpecs = Collections.emptyList();
      }

      this.autoMigrationSpecs = autoMigrationSpecs;
   }

   /**
    * Only a downgrade with requireMigrationOnDowngrade set returns false; every other pair returns
    * allowDowngrade. For example, going from 3 to 2 with requireMigrationOnDowngrade true gives
    * false, while going from 2 to 3 gives allowDowngrade whatever the other flag is.
    */
   public boolean isMigrationRequired(int fromVersion, int toVersion) {
      if (fromVersion > toVersion && this.requireMigrationOnDowngrade) {
         return false;
      }

      return this.allowDowngrade;
   }
}
