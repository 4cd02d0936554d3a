// Stand-in for the video engine's Loader.Loadable: something that loads media.
package mediasource

interface Loader
