package app.host

// An operation that an OperationRunner carries out.
interface Operation
