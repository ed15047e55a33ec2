/*
 * Packs two captured values, first and second, and a kind tag into one object that can serve as
 * several unrelated callbacks. Each callback method casts first and second to the types that its
 * matching constructor stores. A method therefore only works on an instance built by that
 * constructor. The callbacks start app-event tracking from fetched settings, run SQL on a
 * database, store a downloaded rule file for a model task, update a download progress dialog and
 * record the outcome of a remote config fetch.
 */
package app.database.room;

import android.view.View;
import android.widget.TextView;

import com.brivarix.common.UIResult;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.jalrator.inssaver.R;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import app.download.GalleryFragment;
import app.download.ProgressDialogFragment;
import databinding.DownloadStateDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.facebook.appevents.internal.FileDownloadTask;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.UserSettingsManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import tracking.AppTracker;
import tracking.SettingsFetcher;

public final class TaggedCallback implements Function, SettingsFetcher.Callback, FileDownloadTask.Callback, PlatformServiceClient.CompletedListener, Continuation, Observer {
   /**
    * Set by each constructor; apply is the only method that reads it, and it only tells 0 apart
    * from every other value.
    */
   public final int kind;
   /**
    * The types held in first and second depend on the constructor used; each constructor notes its
    * pairing.
    */
   public final Object first;
   public final Object second;

   /**
    * Tracking starts only when both the settings flag and the user tracking setting are on. A null
    * settings object counts as off. If AppTracker is blocked by CrashShieldHandler, nothing runs at all.
    */
   public void applyAppSettings() {
      FetchedAppSettings settings = (FetchedAppSettings)this.second;
      String appId = (String)this.first;
      if (!CrashShieldHandler.isObjectCrashing(AppTracker.class)) {
         // Any Throwable in the body, including a failed appId null check, is caught below and
         // reported against AppTracker instead of propagating.
         try {
            Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean trackingEnabled = false;
            boolean settingsEnabled;
            if (settings != null) {
               settingsEnabled = settings.automaticLoggingEnabled;
            } else {
               settingsEnabled = false;
            }

            UserSettingsManager userSettings = UserSettingsManager.INSTANCE;
            // If UserSettingsManager is blocked, or loading it throws, trackingEnabled stays false. The
            // failure is reported against UserSettingsManager, and tracking does not start.
            if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager.class)) {
               try {
                  // Initialization runs before the flag is read, so the read sees the loaded
                  // setting.
                  userSettings.initializeIfNotInitialized();
                  trackingEnabled = UserSettingsManager.autoLogAppEventsEnabled.getValue();
               } catch (Throwable throwable) {
                  CrashShieldHandler.handleThrowable(throwable, UserSettingsManager.class);
               }
            }

            if (settingsEnabled && trackingEnabled) {
               AppTracker.INSTANCE.start(appId);
            }
         } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, AppTracker.class);
         }
      }
   }

   @Override
   public Object apply(Object input) {
      // kind 0 takes first as SQL text and second as an argument array, executes it and returns
      // null. Every other kind takes first as a SqlQuery and second as a Function, and returns
      // whatever the Function produces from the compiled statement.
      switch(this.kind) {
         case 0:
            String sql = (String)this.first;
            // The elements of args fill the placeholders of sql in order.
            Object[] args = (Object[])this.second;
            ((SupportSQLiteDatabase)input).execSQL(sql, args);
            return null;
         default:
            // The statement is compiled fresh from the query's sql on each call.
            SupportSQLiteProgram statement = ((SupportSQLiteDatabase)input).compileStatement(((OpenHelperWrapper.SqlQuery)this.first).sql);

            // SQL positions start at 1, so bindArgs index 0 goes to position 1. Only null, Long,
            // Double, String and byte[] are bound; an Integer, for example, matches no branch and
            // gets no bind call.
            for(int index = 0; index < ((OpenHelperWrapper.SqlQuery)this.first).bindArgs.size(); ++index) {
               Object arg = ((OpenHelperWrapper.SqlQuery)this.first).bindArgs.get(index);
               int position = index + 1;
               if (arg == null) {
                  statement.bindNull(position);
               } else if (arg instanceof Long) {
                  long longValue = ((Long)arg).longValue();
                  statement.bindLong(position, longValue);
               } else if (arg instanceof Double) {
                  double doubleValue = ((Double)arg).doubleValue();
                  statement.bindDouble(position, doubleValue);
               } else if (arg instanceof String) {
                  String text = (String)arg;
                  statement.bindString(position, text);
               } else if (arg instanceof byte[]) {
                  byte[] blob = (byte[])arg;
                  statement.bindBlob(position, blob);
               }
            }

            // The caller's Function gets the bound statement and decides how to run it; its return
            // value becomes apply's result.
            return ((Function)this.second).apply(statement);
      }
   }

   @Override
   public void onComplete(File file) {
      // The model and rule file are stored on the slave before onPostExecute runs, so the callback
      // sees both already set. A null onPostExecute just skips the notification.
      ModelManager.TaskHandler slave = (ModelManager.TaskHandler)this.first;
      Model model = (Model)this.second;
      // Both checks throw before the slave is changed, so a null file never reaches ruleFile.
      Intrinsics.checkNotNullParameter(slave, "$slave");
      Intrinsics.checkNotNullParameter(file, "file");
      slave.model = model;
      slave.ruleFile = file;
      Runnable onPostExecute = slave.onPostExecute;
      if (onPostExecute != null) {
         onPostExecute.run();
      }
   }

   @Override
   public void onChanged(Object value) {
      DownloadStateDialogBinding binding = (DownloadStateDialogBinding)this.first;
      ProgressDialogFragment fragment = (ProgressDialogFragment)this.second;
      UIResult result = (UIResult)value;
      Intrinsics.checkNotNullParameter(binding, "$binding");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Status 0 shows an indeterminate bar with the prepare text, and status 1 or any unlisted
      // value changes nothing. Status 2 shows a message chosen by result code, 3 shows the success
      // text, and 4 shows a count.
      switch(result.getStatus()) {
         case 0:
            binding.dialogStateProgress.setIndeterminate(true);
            binding.dialogStateText.setText(fragment.getString(R.string.download_state_prepare));
            break;
         case 1:
         default:
            break;
         case 2:
            binding.dialogStateProgress.setIndeterminate(false);
            String message;
            // Code 401 also calls the fragment's callback, if one is set, before its message is
            // chosen. Any code other than 401, 404 and 777 gets the default message.
            switch(result.getCode()) {
               case 401:
                  kotlin.jvm.functions.Function0<?> callback = fragment.callback;
                  if (callback != null) {
                     callback.invoke();
                  }

                  message = fragment.getString(R.string.prepare_fail);
                  break;
               case 404:
                  message = fragment.getString(R.string.download_fail_not_fount);
                  break;
               case 777:
                  message = fragment.getString(R.string.download_fail_io);
                  break;
               default:
                  message = fragment.getString(R.string.download_fail_net);
            }

            binding.dialogStateText.setText(message);
            View doneButton = binding.dialogStateButtonDone;
            Intrinsics.checkNotNullExpressionValue(doneButton, "binding.dialogStateButtonDone");
            // The done button appears once the download has ended.
            doneButton.setVisibility(View.VISIBLE);
            break;
         case 3:
            // Unlike statuses 2 and 4, this branch leaves the bar's indeterminate mode as it was.
            binding.dialogStateText.setText(fragment.getString(R.string.download_success));
            View successButton = binding.dialogStateButtonDone;
            Intrinsics.checkNotNullExpressionValue(successButton, "binding.dialogStateButtonDone");
            successButton.setVisibility(View.VISIBLE);
            break;
         case 4:
            binding.dialogStateProgress.setIndeterminate(false);
            TextView stateText = binding.dialogStateText;
            StringBuilder progressText = app.util.StringStart.builder("Download...: ");
            // Progress is zero-based: progress 0 with loadCount 5 shows "Download...: 1/5".
            progressText.append(result.getProgress() + 1);
            progressText.append('/');
            // The total is read from the view model on every update, so a change to loadCount
            // shows at the next progress event.
            progressText.append(fragment.getViewModel().loadCount);
            stateText.setText(progressText.toString());
      }

   }

   @Override
   public Object then(Task task) {
      ConfigFetchHandler handler = (ConfigFetchHandler)this.first;
      Date fetchTime = (Date)this.second;
      // A null handler throws here, before the task is inspected.
      Objects.requireNonNull(handler);
      // Records the fetch outcome under metadata.frcInfoLock. Success writes status -1 together with
      // the fetch time. A throttled fetch writes 2, and any other exception writes 1. A
      // failed task with a null exception writes nothing. The task is returned unchanged for the
      // next continuation.
      if (task.isSuccessful()) {
         ConfigMetadataClient metadata = handler.frcMetadata;
         // Status and time are written in one edit, so they are applied together.
         synchronized(metadata.frcInfoLock) {
            metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
         }
      } else {
         Exception exception = task.getException();
         if (exception != null) {
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
               ConfigMetadataClient metadata = handler.frcMetadata;
               synchronized(metadata.frcInfoLock) {
                  metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
               }
            } else {
               ConfigMetadataClient metadata = handler.frcMetadata;
               synchronized(metadata.frcInfoLock) {
                  metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }

      return task;
   }

   /**
    * Used by applyAppSettings: first is the app ID and second the fetched settings, which may be
    * null.
    */
   public TaggedCallback(FetchedAppSettings settings, String appId) {
      this.kind = 2;
      this.second = settings;
      this.first = appId;
   }

   /**
    * Kind 4 stores the login handler in first and the request in second.
    */
   public TaggedCallback(GetTokenLoginMethodHandler handler, LoginClient.Request request) {
      this.kind = 4;
      this.first = handler;
      this.second = request;
   }

   /**
    * Used by then: first is the fetch handler, second the time recorded when the fetch succeeds.
    */
   public TaggedCallback(ConfigFetchHandler handler, Date fetchTime) {
      this.kind = 5;
      this.first = handler;
      this.second = fetchTime;
   }

   /**
    * Used by onChanged: first is the dialog binding, second the fragment that supplies strings,
    * the callback and the view model.
    */
   public TaggedCallback(DownloadStateDialogBinding binding, ProgressDialogFragment fragment) {
      this.kind = 6;
      this.first = binding;
      this.second = fragment;
   }

   /**
    * Kind 7 stores the fragment in first and the launcher in second.
    */
   public TaggedCallback(GalleryFragment fragment, androidx.activity.result.ActivityResultLauncher launcher) {
      this.kind = 7;
      this.first = fragment;
      this.second = launcher;
   }

   /**
    * Used by onComplete: first is the task handler that receives the model and the file, second is
    * the model.
    */
   public TaggedCallback(ModelManager.TaskHandler slave, Model model) {
      this.kind = 3;
      this.first = slave;
      this.second = model;
   }
}
