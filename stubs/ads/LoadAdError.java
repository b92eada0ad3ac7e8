// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package ads;

// Why an ad failed to load.
public class LoadAdError {
}
