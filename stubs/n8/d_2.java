// Stand-in for Play Core's app-update component holder.
package n8;

public class d_2 {

    public static o8.y0_2 a;
}
