package app.factory.main

import com.cyvator.logic.ResultEvent
import reactive.Observable2

/**
 * Lets producers publish result events and consumers observe them through one shared stream.
 */
interface ResultChannel {

	/**
	 * Stream of published [ResultEvent]s.
	 */
	val results: Observable2<ResultEvent>

	/**
	 * Publish new result event.
	 */
	fun publish(result: ResultEvent)
}
