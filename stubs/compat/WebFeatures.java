// Stand-in for AndroidX WebKit's feature list.
package compat;

public final class WebFeatures {
    public static final ApiFeature feature = new ApiFeature();
}
