// Stand-in for the ad SDK's AdLoaderFactory: the type PositionAdLoader keeps; nothing here calls into it.
package unnamed;

public interface AdLoaderFactory {
}
