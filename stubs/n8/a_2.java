// Stand-in for Play Core's AppUpdateInfo.
package n8;

public class a_2 {

    public final int updateAvailability;

    public a_2(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }
}
