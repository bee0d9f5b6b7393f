/*
 * Converts VideoDto to VideoParams; duration seconds become truncated minutes, so 150 becomes 2.
 */
package app.model2

import com.cyvator.core.video.entities.VideoDto
import java.util.concurrent.TimeUnit

fun VideoDto.toVideoParams(): VideoParams {
    return VideoParams(id,title, TimeUnit.SECONDS.toMinutes(duration.toLong()), "", instructor)
}
