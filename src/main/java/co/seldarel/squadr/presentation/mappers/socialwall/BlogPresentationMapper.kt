/*
 * Converts blog post domain entities into presentation entities for display. Each post's creation
 * instant becomes a relative time string, and its HTML body is turned into plain text while the
 * raw HTML is kept alongside it. The list mapper applies the single-post mapper, which hands the
 * content part to the content mapper.
 */
package co.seldarel.squadr.presentation.mappers.socialwall

import android.text.Html
import android.text.format.DateUtils
import co.seldarel.squadr.domain.entities.socialwall.BlogPostContentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity
import co.seldarel.squadr.presentation.entities.socialwall.BlogPostContentPresentationEntity
import co.seldarel.squadr.presentation.entities.socialwall.BlogPresentationEntity
import org.joda.time.Instant

fun BlogPostDomainEntity.toBlogPresentation(): BlogPresentationEntity {
    // The time is measured against the current instant at mapping time, with a minimum resolution
    // of one day, so spans shorter than a day are not given in hours or minutes.
    val time = DateUtils.getRelativeTimeSpanString(createdAt.millis, Instant.now().millis, DateUtils.DAY_IN_MILLIS)
    return BlogPresentationEntity(id, time.toString(), content.toBlogPostContentPresentation())
}

fun BlogPostContentDomainEntity.toBlogPostContentPresentation(): BlogPostContentPresentationEntity {
    // Parsing and then calling toString drops the markup, leaving plain text.
    val htmlFormatter = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString()
    return BlogPostContentPresentationEntity(tag, image, title, html, htmlFormatter)
}

fun List<BlogPostDomainEntity>.toBlogPresentationList(): List<BlogPresentationEntity> {
    return map { it.toBlogPresentation() }
}
