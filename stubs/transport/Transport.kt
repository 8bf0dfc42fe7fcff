// Stand-ins for datatransport-cct's log-request model (not served): each record type, its
// generated Impl class, and one encoder singleton per record type (registered by
// AppHelper.configure).
package transport

abstract class BatchedLogRequest

class BatchedLogRequestImpl : BatchedLogRequest()

/**
 * This encoder has no body and encodes nothing, unlike datatransport-cct's, which is an
 * ObjectEncoder that writes the record's fields.
 */
class BatchedLogRequestEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BatchedLogRequestEncoder()
    }
}

abstract class LogRequest

class LogRequestImpl : LogRequest()

class LogRequestEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LogRequestEncoder()
    }
}

abstract class ClientInfo

class ClientInfoImpl : ClientInfo()

class ClientInfoEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ClientInfoEncoder()
    }
}

abstract class AndroidClientInfo

class AndroidClientInfoImpl : AndroidClientInfo()

class AndroidClientInfoEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AndroidClientInfoEncoder()
    }
}

abstract class LogEvent

class LogEventImpl : LogEvent()

class LogEventEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LogEventEncoder()
    }
}

abstract class NetworkConnectionInfo

class NetworkConnectionInfoImpl : NetworkConnectionInfo()

class NetworkConnectionInfoEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NetworkConnectionInfoEncoder()
    }
}
