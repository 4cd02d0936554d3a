package app.engine

import io.flutter.embedding.engine.FlutterJNI

// Holds the engine's native interface.
class EngineHolder(val flutterJni: FlutterJNI)
