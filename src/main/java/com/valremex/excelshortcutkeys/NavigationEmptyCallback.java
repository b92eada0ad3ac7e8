package com.valremex.excelshortcutkeys;

import listeners.AdCallback;

// Ad SDK initialization listener; nothing needs to happen once initialization completes.
public final class NavigationEmptyCallback implements AdCallback {
    /**
     * Left empty; this activity requests its ads without waiting for this.
     */
    @Override
    public void onInitializationComplete() {
    }
}
