package app.instances

// Holds the API that an InstanceManager talks to.
class ApiHolder(val api: InstanceManagerApi)
