package com.valremex.excelshortcutkeys;

import listeners.AdCallback;

// Ad SDK initialization listener; nothing needs to happen once initialization completes.
public final class MainEmptyCallback implements AdCallback {
    /**
     * Left empty; MainActivity loads its ads without waiting for this.
     */
    @Override
    public void onInitializationComplete() {
    }
}
