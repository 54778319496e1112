// Stand-in for ExoPlayer's extractors factory.
package extractor;

public interface ExtractorsFactory {
}
