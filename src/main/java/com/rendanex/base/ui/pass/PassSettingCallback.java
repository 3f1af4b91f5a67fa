/*
 * Contract the pass fragments use to reach their host activity for password checks, entries,
 * removal and type changes.
 */
package com.rendanex.base.ui.pass;

public interface PassSettingCallback {
    void setPasswordType(int type);

    boolean checkPassword(String password);

    void onPasswordEntered(String pattern);

    void onPasswordRemoved();

    void onChangePasswordRequested();
}
