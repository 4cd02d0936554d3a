// Stand-in for the video engine's SequenceableLoader.Callback.
package mediasource

interface LoaderCallback {
	fun onContinueLoading(source: Loader)
}
