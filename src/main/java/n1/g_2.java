package n1;

public interface g_2 extends f_2 {
}
