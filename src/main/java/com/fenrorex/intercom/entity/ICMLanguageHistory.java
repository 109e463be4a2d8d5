/*
 * Holds one ICMLanguageHistory row: id stays null until ICMLanguageHistoryDao inserts it and
 * writes back the row id, and languageCode, a primitive stored in a NOT NULL column, is 0 when
 * never set.
 */
package com.fenrorex.intercom.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 语言使用记录. A language that was chosen, by its code.
 */
@Entity
public class ICMLanguageHistory {
    @Id(autoincrement = true)
    private Long id;
    private int languageCode;

    public ICMLanguageHistory(Long id, int languageCode) {
        this.id = id;
        this.languageCode = languageCode;
    }

    public ICMLanguageHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(int languageCode) {
        this.languageCode = languageCode;
    }
}
