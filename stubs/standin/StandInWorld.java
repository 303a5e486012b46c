// Stand-in server (stubs/): a world that shows each change it is told.
package standin;

import org.bukkit.World;

public class StandInWorld implements World {

    private long time;
    private boolean pvp = true;

    public long getTime() {
        return time;
    }

    public boolean getPVP() {
        return pvp;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
        System.out.println("world's time: " + time);
    }

    @Override
    public void setPVP(boolean pvp) {
        this.pvp = pvp;
        System.out.println("world's pvp: " + pvp);
    }
}
