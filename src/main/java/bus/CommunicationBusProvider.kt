package bus

import app.factory.main.ResultChannel

/**
 * The name the activity uses for the app-wide [ResultChannel].
 */
typealias CommunicationBusProvider = ResultChannel
