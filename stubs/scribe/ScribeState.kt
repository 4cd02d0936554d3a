// Stand-in for the Flutter embedding's Scribe channel state: the delegate that the host sets.
package scribe

class ScribeState(@JvmField var delegate: Any?)
