// Stand-in for the video engine's AnalyticsListener, which a ListenerAdapter wraps.
package common

interface PlayerListener
