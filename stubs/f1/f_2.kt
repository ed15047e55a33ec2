// Adapter: androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name (member names in db/StatementNames.kt).
package f1

typealias f_2 = androidx.sqlite.db.SupportSQLiteStatement
