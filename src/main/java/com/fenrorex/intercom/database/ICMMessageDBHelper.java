package com.fenrorex.intercom.database;

import android.content.Context;

import com.fenrorex.intercom.database.dao.DaoMaster;

/**
 * Opens the shared database for ICMMessageDB; the schema is DaoMaster's.
 */
public class ICMMessageDBHelper extends DaoMaster.DevOpenHelper {
    public ICMMessageDBHelper(Context context, String name) {
        super(context, name);
    }
}
