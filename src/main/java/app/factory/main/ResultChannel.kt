package app.factory.main

import com.cyvator.logic.ResultEvent
import io.reactivex.Observable

/**
 * Lets producers publish result events and consumers observe them through one shared stream.
 */
interface ResultChannel {

	/**
	 * Stream of published [ResultEvent]s.
	 */
	val results: Observable<ResultEvent>

	/**
	 * Publish new result event.
	 */
	fun publish(result: ResultEvent)
}
