// Stand-in for a media library value handed to a consumer.
package c2;

public final class a_2 {
}
