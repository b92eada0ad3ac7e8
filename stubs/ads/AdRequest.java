// Stand-in for the ad service, which is not rebuilt here: no network, no real ads.
package ads;

// A banner's or an interstitial's ad request.
public class AdRequest {
    /**
     * Ignores the builder here, unlike the real SDK, where Builder.build() makes the request.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
