/*
 * Metadata holding a package name, resource id and density.
 */
package app.image.cache

class ResourceMetadata(
    private val packageName: String,
    private val resId: Int,
    val density: Int,
) : CacheResource.Metadata()
