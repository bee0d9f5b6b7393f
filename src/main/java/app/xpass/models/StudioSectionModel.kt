package app.xpass.models

import com.cyvator.xpass.models.common.XpassStudioModel

/**
 * A section of the xpass home: a title, a subtitle and a row of studios. [isVisible] is true
 * while the section shows loading placeholders instead of its texts.
 */
class StudioSectionModel(
    val titleResId: Int,
    val subtitleResId: Int,
    var items: List<XpassStudioModel> = emptyList(),
    var isVisible: Boolean = false
)
