// Stand-in for Google Play services' telemetry client: hands out its connected service.
package telemetry

class TelemetryGmsClient(private val service: TelemetryService) {
	fun getService(): Any = service
}
