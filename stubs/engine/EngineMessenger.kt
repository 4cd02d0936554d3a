// Stand-in for the Flutter engine's own messenger.
package engine

class EngineMessenger : messaging.Messenger()
