package n1;

public interface b_2 {
}
