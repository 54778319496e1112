// Stand-in for Play Core's app-update component: hands out its module's manager.
package o8;

public class y0_2 {

    public final n8.i_2 w;

    public y0_2(n8.i_2 module) {
        this.w = module;
    }
}
