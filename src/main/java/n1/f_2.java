package n1;

public interface f_2 {
}
