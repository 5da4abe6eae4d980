/*
 * Top-level extension functions turn blog post data entities into domain entities, copying each
 * field and converting the nested content through mapBlogPostContent.
 */
package co.seldarel.squadr.data.mappers.socialWall

import co.seldarel.squadr.data.entities.socialwall.BlogPostContentDataEntity
import co.seldarel.squadr.data.entities.socialwall.BlogPostDataEntity
import co.seldarel.squadr.domain.entities.socialwall.BlogPostContentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.BlogPostDomainEntity

fun BlogPostContentDataEntity.mapBlogPostContent(): BlogPostContentDomainEntity =
    BlogPostContentDomainEntity(
        tag = tag,
        image = image,
        title = title,
        html = html
    )

/**
 * The content is converted by mapBlogPostContent; id and createdAt are copied unchanged.
 */
fun BlogPostDataEntity.mapBlogPost(): BlogPostDomainEntity =
    BlogPostDomainEntity(
        id = id,
        createdAt = createdAt,
        content = content.mapBlogPostContent()
    )
