// Stand-in for Glide ModelLoader.
package loading;

public class Loader {
}
