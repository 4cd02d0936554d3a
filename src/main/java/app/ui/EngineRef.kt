package app.ui

import app.engine.EngineHolder

// Refers to the engine, if there is one.
class EngineRef(val engine: EngineHolder?)
