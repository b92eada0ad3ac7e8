// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package androidx.activity.result;

// Told when a full-screen ad has closed (c) or could not be shown (d).
public abstract class c_2 {
    public abstract void c();

    public abstract void d();
}
