// Stand-in for the video engine's DRM configuration builder.
package config;

public final class ConfigBuilder {
}
