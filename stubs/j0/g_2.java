// Stand-in for the media library's DataSource.Factory.
package j0;

public interface g_2 {
    // createDataSource
    h_2 p();
}
