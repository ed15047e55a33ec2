// Adapter: androidx.room.RoomOpenHelper (+ Delegate as a_2, ValidationResult as b_2) under its obfuscated names.
package app.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

public class u_2 extends RoomOpenHelper {
    public u_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
