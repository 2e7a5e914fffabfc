package n1;

public interface g_2 {
}
