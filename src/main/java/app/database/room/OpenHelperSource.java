/*
 * Gives access to the OpenHelper that an object holds.
 */
package app.database.room;

import sqlite.OpenHelper;

public interface OpenHelperSource {
    OpenHelper getOpenHelper();
}
